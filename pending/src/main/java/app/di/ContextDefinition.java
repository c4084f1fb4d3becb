package app.di;

import android.content.Context;

import bj.Function2;

import cj.Lambda;

import hl.ParametersHolder;

import kl.Scope;

import z.Intrinsics;

/**
 * Definition that returns the captured context for every resolution, ignoring scope and
 * parameters.
 */
public final class ContextDefinition extends Lambda implements Function2<Scope, ParametersHolder, Context> {
    public ContextDefinition(Context context) {
        super(2);
        this.context = context;

    }

    @Override
    public Context invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return context;
    }

    public final Context context;
}
