/*
 * Holds four final fields that are filled by one of two unrelated constructors. One keeps an ad
 * session's impression type, creative type, impression owner and a second owner; it is normally
 * built through create, which checks the owner rules first. The other stores a custom tabs
 * service, callback and component name together with a new plain Object.
 */
package app.adsession;

import customtabs.Callback;
import customtabs.CustomTabsService;
import ab.CreativeType;
import ab.ImpressionType;
import ab.Owner;

import android.content.ComponentName;

// The fields are shared by two unrelated constructor layouts.
public final class AdSession {
    public final Object secondOwner;
    public final Object creativeType;
    public final Object impressionOwner;
    public final Object impressionType;

    public AdSession(ImpressionType impressionType, CreativeType creativeType, Owner owner, Owner owner2) {
        this.impressionType = impressionType;
        this.creativeType = creativeType;
        this.impressionOwner = owner;
        // A null second owner becomes Owner.NONE, so this layout never stores null there.
        if (owner2 == null) {
            this.secondOwner = Owner.NONE;
        } else {
            this.secondOwner = owner2;
        }
    }

    public static AdSession create(ImpressionType impressionType, CreativeType creativeType, Owner owner, Owner owner2, boolean z) {
        Owner owner3 = Owner.NATIVE;
        // NONE is rejected as impression owner, and a NATIVE owner may not use
        // DEFINED_BY_JAVASCRIPT for either type; for example NATIVE with creative type
        // DEFINED_BY_JAVASCRIPT throws, while any other owner except NONE accepts it.
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == owner3) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == owner3) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        return new AdSession(impressionType, creativeType, owner, owner2);
    }

    public AdSession(CustomTabsService customTabsService, Callback callback, ComponentName componentName) {
        this.impressionOwner = new Object();
        this.secondOwner = customTabsService;
        this.impressionType = callback;
        this.creativeType = componentName;
    }
}
