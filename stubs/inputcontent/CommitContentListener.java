// Stands in for androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
// under the name inputcontent/InputContentCommitter implements.
package inputcontent;

import android.os.Bundle;

public interface CommitContentListener {
    boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
