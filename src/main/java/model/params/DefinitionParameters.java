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
        // With bit 1 set the default empty list is used; else the passed list is kept.
        if ((flags & 1) != 0) {
            list = new ArrayList();
        }
        Intrinsics.checkNotNullParameter(list, "_values");
        values = list;
    }
}
