package model.params;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public class DefinitionParameters {

    @Override
    public String toString() {
        return Intrinsics.stringPlus("DefinitionParameters", CollectionsKt.toList(values));
    }

    public final List<Object> values;

    /**
     * Starts with an empty, mutable list.
     */
    public DefinitionParameters() {
        ArrayList<Object> list = new ArrayList<>();
        values = list;
    }

    public DefinitionParameters(List list, int flags) {
        // Only the default empty list is supported; a passed list is not used.
        if ((flags & 1) != 0) {
            list = new ArrayList();
        } else {
            list = null;
        }
        // With bit 1 clear the list is null here, so this check throws.
        Intrinsics.checkNotNullParameter(list, "_values");
        values = list;
    }
}
