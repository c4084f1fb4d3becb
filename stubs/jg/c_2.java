// Stand-in for Firebase In-App Messaging's CampaignProto.ThickContent under its R8 name jg.c_2:
// J = payload case (1 vanilla, 2 experimental), M = vanilla payload, H = experimental payload;
// a payload gives its campaign start (I) and end (F) times in milliseconds.
package jg;

public abstract class c_2 {
    public interface Payload {
        long I();

        long F();
    }

    public abstract int J();

    public abstract Payload M();

    public abstract Payload H();
}
