// Stand-in for Tag Manager's provider of the current execution (event) context, under the name and package the copied code imports.
package app.media.gallery;

import app.core.ExecutionContext;

public interface ExecutionContextProvider {
    ExecutionContext getExecutionContext();
}
