/*
 * Koin definition that returns a new ProcessingRepository on every call, so whether instances are
 * shared depends only on how the definition is declared.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import processing.ProcessingRepository;

/**
 * Builds the processing repository; the scope and parameters play no part.
 */
public final class ProcessingRepositoryDefinition extends Lambda implements Function2 {
    public static final ProcessingRepositoryDefinition INSTANCE = new ProcessingRepositoryDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return new ProcessingRepository();
    }

    public ProcessingRepositoryDefinition() {
        // Arity 2 matches the receiver-and-parameters call of Function2.
        super(2);
    }
}
