package preferences;

import functions.Action;

import lambdas.SuspendLambda;

import java.io.File;

import runtime.Intrinsics;

import files.FileUtils;

/**
 * Produces the preferences file and checks that it has the preferences_pb extension.
 */
public final class PreferencesFile extends SuspendLambda implements Action {
    public final Action<File> produceFile;

    public PreferencesFile(Action<? extends File> produceFile) {
        super(0);
        this.produceFile = (Action<File>) produceFile;
    }

    /**
     * Produces the file and fails with IllegalStateException unless its extension is exactly
     * preferences_pb; the check is case-sensitive.
     */
    @Override
    public Object invoke() {
        File file = produceFile.invoke();
        if (!Intrinsics.areEqual(FileUtils.getExtension(file), "preferences_pb")) {
            String message = "File extension for file: " + file
                    + " does not match required extension for Preferences file: preferences_pb";
            throw new IllegalStateException(message.toString());
        }
        return file;
    }
}
