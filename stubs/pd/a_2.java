// Stand-in for Crashlytics' AnalyticsDeferredProxy under its R8 name pd.a_2: c is the current
// breadcrumb source (disabled until analytics is available), d the handlers kept meanwhile.
package pd;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public volatile sd.b_2 c = new sd.c_2();
    public final List<sd.a_2> d = new ArrayList<>();
}
