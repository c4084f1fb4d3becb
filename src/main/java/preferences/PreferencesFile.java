/*
 * Wraps a file-producing function so that each invoke checks the produced file's extension. invoke
 * calls produceFile and returns the file only if the text after its last dot is preferences_pb.
 * Example: settings.preferences_pb passes, while settings.pb throws IllegalStateException.
 */
package preferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

/**
 * Produces the preferences file and checks that it has the preferences_pb extension.
 */
public final class PreferencesFile extends Lambda implements Function0 {
    public final Function0<File> produceFile;

    public PreferencesFile(Function0<? extends File> produceFile) {
        // An arity of 0 matches Function0.
        super(0);
        this.produceFile = (Function0<File>) produceFile;
    }

    @Override
    public Object invoke() {
        File file = produceFile.invoke();
        if (!Intrinsics.areEqual(FilesKt.getExtension(file), "preferences_pb")) {
            String message = "File extension for file: " + file
                    + " does not match required extension for Preferences file: preferences_pb";
            throw new IllegalStateException(message.toString());
        }
        return file;
    }
}
