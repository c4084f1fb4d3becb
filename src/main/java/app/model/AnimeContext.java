/*
 * Immutable triple of an Effect, a RenderQuality and an nResult string, with a Kotlin-style mask
 * constructor and a copy helper that choose values by bit. The mask constructor always leaves
 * effect and renderType null and sets nResult to "1" only when bit 4 is set. copy builds its new
 * instance through the plain three-argument constructor.
 */
package app.model;

import java.util.Objects;

import nortabex.RenderQuality;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.Effect;

public final class AnimeContext {
    public final Effect effect;
    public final RenderQuality renderType;
    public final String nResult;

    /**
     * With bit 4 clear, result stays null and checkNotNullParameter throws, so only masks with bit
     * 4 set construct an object.
     */
    public AnimeContext(Effect effect, RenderQuality renderType, String nResult, int mask) {
        String result;
        if ((mask & 4) != 0) {
            result = "1";
        } else {
            result = null;
        }
        Intrinsics.checkNotNullParameter(result, "nResult");
        this.effect = null;
        this.renderType = null;
        this.nResult = result;
    }

    /**
     * Bits 1, 2 and 4 take effect, renderType and nResult from the source context. With bit 4
     * clear, the nResult argument is used, and the check throws if it is null.
     */
    public static AnimeContext copy(AnimeContext context, Effect effect, RenderQuality renderType, String nResult,
            int mask) {
        if ((mask & 1) != 0) {
            effect = context.effect;
        }
        if ((mask & 2) != 0) {
            renderType = context.renderType;
        }
        String result;
        if ((mask & 4) != 0) {
            result = context.nResult;
        } else {
            result = nResult;
        }
        // This check runs after the masked reads of context, so with any mask bit set a null
        // context already fails on the field read.
        Objects.requireNonNull(context);
        Intrinsics.checkNotNullParameter(result, "nResult");
        return new AnimeContext(effect, renderType, result);
    }

    public AnimeContext(Effect effect, RenderQuality renderType, String nResult) {
        this.effect = effect;
        this.renderType = renderType;
        this.nResult = nResult;
    }

    /**
     * Mask 7 gives effect null, renderType null and nResult "1".
     */
    public AnimeContext() {
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnimeContext)) {
            return false;
        }
        AnimeContext other = (AnimeContext) o;
        if (!Intrinsics.areEqual(effect, other.effect)) {
            return false;
        }
        // renderType is compared by reference, not with equals.
        if (renderType != other.renderType) {
            return false;
        }
        if (!Intrinsics.areEqual(nResult, other.nResult)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Effect effect = this.effect;
        int result = (effect == null ? 0 : effect.hashCode()) * 31;
        RenderQuality renderType = this.renderType;
        result = (result + (renderType != null ? renderType.hashCode() : 0)) * 31;
        // nResult is hashed without a null guard; the mask constructor and copy check it, but the
        // three-argument constructor does not.
        return nResult.hashCode() + result;
    }

    @Override
    public String toString() {
        return "AnimeContext(effect=" + effect + ", renderType=" + renderType + ", nResult=" + nResult + ')';
    }
}
