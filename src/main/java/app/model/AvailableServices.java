/*
 * Immutable holder for a list of service name strings and three lists of SnapService, one per
 * placement named by its field. equals and hashCode compare all four lists in declaration order.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableServices {
    public final List<String> services;
    public final List<SnapService> homeTopBannerServices;
    public final List<SnapService> selectorServices;
    public final List<SnapService> savedSuccessPopupServices;

    public AvailableServices(List<String> services, List<SnapService> homeTopBannerServices,
            List<SnapService> selectorServices, List<SnapService> savedSuccessPopupServices) {
        // The lists are stored by reference, so later changes a caller makes to them show through
        // this object and alter its hash.
        this.services = services;
        this.homeTopBannerServices = homeTopBannerServices;
        this.selectorServices = selectorServices;
        this.savedSuccessPopupServices = savedSuccessPopupServices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvailableServices)) {
            return false;
        }
        AvailableServices other = (AvailableServices) o;
        // List equality is element-wise and order-sensitive, so the same services in another order
        // make the objects unequal.
        if (!Intrinsics.areEqual(services, other.services)) {
            return false;
        }
        if (!Intrinsics.areEqual(homeTopBannerServices, other.homeTopBannerServices)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectorServices, other.selectorServices)) {
            return false;
        }
        if (!Intrinsics.areEqual(savedSuccessPopupServices, other.savedSuccessPopupServices)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // None of the lists is null-guarded, so hashing needs all four to be non-null although
        // equals accepts nulls.
        int result = services.hashCode() * 31;
        result = (homeTopBannerServices.hashCode() + result) * 31;
        result = (selectorServices.hashCode() + result) * 31;
        return savedSuccessPopupServices.hashCode() + result;
    }

    @Override
    public String toString() {
        return "AvailableServices(services=" + services + ", homeTopBannerServices=" + homeTopBannerServices
                + ", selectorServices=" + selectorServices + ", savedSuccessPopupServices="
                + savedSuccessPopupServices + ')';
    }
}
