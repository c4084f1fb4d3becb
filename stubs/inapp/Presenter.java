// Stand-in for the in-app messaging presenter (firebase-inappmessaging, renamed inapp.Presenter by
// the copied code): it keeps the content it is asked to display; DEFAULT_CONTENT is the empty one.
package inapp;

import display.Content;

public class Presenter {
    public static final Content DEFAULT_CONTENT = new Content();

    public Content content = DEFAULT_CONTENT;

    public void display(Content content) {
        this.content = content;
    }
}
