/*
 * apply keeps the entries of the incoming kg.b_2 whose H() value is not in the HashSet held by the
 * second field, builds a new kg.b_2 from them in their original order, and passes it to the first
 * field's a.b, chaining d with a RestyleClickHandler that holds the same filtered message. b reads
 * the two fields as an r1.b_2.a_2 and an Exception and hands them to the argument's l method.
 */
package app.dispatch2;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class CampaignFilter implements n1.l_2.a_2, mh.c_2 {

    public final Object filterHolder;
    public final Object seenIds;

    public CampaignFilter(Object obj, Object obj2) {
        this.filterHolder = obj;
        this.seenIds = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        we.d0_2 seenCampaignsCache = (we.d0_2) this.filterHolder;
        HashSet seenIds = (HashSet) this.seenIds;
        kg.b_2 campaignDecisions = (kg.b_2) obj;
        kg.b_2 emptyCampaignResponse = we.d0_2.c;
        // Fails with NullPointerException before any filtering when the first field is null.
        Objects.requireNonNull(seenCampaignsCache);
        campaignDecisions.toString();
        lg.v_2.a_2 filteredBuilder = kg.b_2.I();

        List<kg.a_2> campaigns = campaignDecisions.G();
        // Example: entries with ids "x", "y", "z" and a set holding "y" keep "x" and "z"; an empty
        // set keeps all, and an empty list yields an empty message.
        for (kg.a_2 evaluation : campaigns) {
            if (!seenIds.contains(evaluation.H())) {
                filteredBuilder.u();
                kg.b_2.F((kg.b_2) filteredBuilder.z, evaluation);
            }
        }

        kg.b_2 filtered = (kg.b_2) filteredBuilder.s();
        filtered.toString();

        return seenCampaignsCache.a.b(filtered).d(new RestyleClickHandler(seenCampaignsCache, filtered, 2));
    }


    @Override
    public final void b(Object obj) {
        r1.b_2.a_2 campaignId = (r1.b_2.a_2) this.filterHolder;
        Exception error = (Exception) this.seenIds;
        r1.b_2 eventWriter = (r1.b_2) obj;
        eventWriter.l(campaignId, error);
    }
}
