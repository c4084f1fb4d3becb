/*
 * Binds a list of billing plans into selectable rows, one inflated view_subscription_item per
 * plan. The public fields products, selectedProduct and selectedIds are read on every bind, and
 * each bind derives the row's highlight, badge, price layout, per-month price and description from
 * the plan and those fields. A tap on a row goes through SubscriptionClickListener to a
 * ProductSelectedCallback. That callback stores the plan in selectedProduct, rebinds every row and
 * forwards the plan to onSelected with TRUE.
 */
package premium.plan;

import ab.ya0;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BillingPlan;

import bj.p;

import com.android.billingclient.api.SkuDetails;

import databinding.ViewSubscriptionItemBinding;

import util.BooleanUtils;

import format.PeriodFormatter;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import org.joda.time.Period;

import kotlin.Unit;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.PremiumPlan;

import com.android.billingclient.api.ProductDetails;

public final class SubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * Plan whose product id marks a row as selected, and null leaves every row unselected.
     * ProductSelectedCallback replaces it on each tap.
     */
    public BillingPlan selectedProduct;
    /**
     * Product ids whose rows show the tvPromoted badge. It may be null, and then no membership
     * check is made.
     */
    public List<String> selectedIds;
    /**
     * Called with the tapped plan and TRUE after the selection has been stored and the rows
     * rebound.
     */
    public final p<BillingPlan, Boolean, Unit> onSelected;
    /**
     * Starts empty, so getItemCount is 0 until a list is assigned; binds read it by position.
     */
    public List<BillingPlan> products = kotlin.collections.CollectionsKt.emptyList();

    /**
     * Holds the generated binding so onBindViewHolder can reach every row view directly.
     */
    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final ViewSubscriptionItemBinding binding;

        public SubscriptionViewHolder(ViewSubscriptionItemBinding viewSubscriptionItemBinding) {
            super(viewSubscriptionItemBinding.rootView);
            this.binding = viewSubscriptionItemBinding;
        }
    }

    /**
     * The unchecked cast only narrows the wildcard type, and the same function object is stored.
     */
    public SubscriptionAdapter(p<? super BillingPlan, ? super Boolean, Unit> onSelected) {
        this.onSelected = (p<BillingPlan, Boolean, Unit>) onSelected;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * Sets every part of the row on each call, because a recycled holder still carries the
     * visibility, text and selected state of the plan it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) viewHolder;
        BillingPlan billingPlan = this.products.get(position);
        String productId = this.products.get(position).getProductId();
        BillingPlan currentSelection = this.selectedProduct;
        // Selection is decided by product id; with no selection the second argument is null.
        boolean isSelected = z.e_2.a(productId, currentSelection != null ? currentSelection.getProductId() : null);
        List<String> list = this.selectedIds;
        boolean isPromoted = BooleanUtils.orFalse(list != null ? Boolean.valueOf(list.contains(this.products.get(position).getProductId())) : null);
        // A new callback is made per bind, but each one writes to this same adapter.
        ProductSelectedCallback productSelectedCallback = new ProductSelectedCallback(this);
        boolean hasDiscount = billingPlan.hasDiscount();
        String discountLabel;
        // In-app plans read the discount from premiumPlan as a fraction string, so "0.25" gives
        // 0.25 * 100 = 25 and the label "25%". A missing or unparsable value gives "0%", and the
        // int cast truncates, so "0.255" gives 25. Subscriptions use getDiscountPercent as is.
        if (billingPlan.isInAppProduct()) {
            PremiumPlan premiumPlan = billingPlan.premiumPlan;
            String discount;
            Float parsedDiscount;
            float discountValue;
            if (premiumPlan != null && (discount = premiumPlan.getDiscount()) != null && (parsedDiscount = kotlin.text.StringsKt.toFloatOrNull(discount)) != null) {
                discountValue = parsedDiscount;
            } else {
                discountValue = 0.0f;
            }
            discountLabel = ((int) (discountValue * 100)) + "%";
        } else {
            discountLabel = billingPlan.getDiscountPercent() + "%";
        }
        subscriptionViewHolder.binding.subscriptionLayout.setSelected(isSelected);
        subscriptionViewHolder.binding.tvPromoted.setSelected(isSelected);
        // 4 is INVISIBLE, so the badge keeps its space in the layout even when hidden.
        subscriptionViewHolder.binding.tvPromoted.setVisibility(isPromoted ? 0 : 4);
        TextView nameView = subscriptionViewHolder.binding.tvSubscriptionName;
        String title;
        // Free-trial plans get the formatted trial period appended to the title after " + ".
        if (billingPlan.hasFreeTrial()) {
            Resources resources = nameView.getResources();
            Object[] formatArgs = new Object[1];
            Resources resources2 = nameView.getResources();
            formatArgs[0] = PeriodFormatter.formatPeriod(resources2, billingPlan.getFreeTrialPeriod());
            String string = resources.getString(R.string.premium_plan_subtitle_free_trial_first, formatArgs);
            title = billingPlan.getTitle() + " + " + string;
        } else {
            title = billingPlan.getTitle();
        }
        nameView.setText(title);
        nameView.setSelected(isSelected);
        TextView priceView = subscriptionViewHolder.binding.tvSubscriptionPrice;
        priceView.setSelected(isSelected);
        priceView.setText(billingPlan.getFormattedPrice());
        // Exactly one price layout shows. Without a discount it is the formatted price plus the
        // per-month line; with one it is the price string, the struck-out original price and the
        // save label (0 is VISIBLE, 8 is GONE).
        priceView.setVisibility(!hasDiscount ? 0 : 8);
        TextView discountPriceView = subscriptionViewHolder.binding.tvDiscountPrice;
        discountPriceView.setSelected(isSelected);
        discountPriceView.setText(billingPlan.getPriceString());
        discountPriceView.setVisibility(hasDiscount ? 0 : 8);
        TextView monthlyPriceView = subscriptionViewHolder.binding.tvFreeTrialDuration;
        monthlyPriceView.setSelected(isSelected);
        monthlyPriceView.setVisibility(hasDiscount ? 8 : 0);
        long priceMicros = billingPlan.getPriceMicros();
        String billingPeriod = billingPlan.getBillingPeriod();
        ProductDetails.PricingPhase pricingPhase = billingPlan.getFirstPricingPhase();
        // Currency comes from the first pricing phase when there is one. Otherwise it is the SKU's
        // price_currency_code, and otherwise an empty string.
        String currencyCode = pricingPhase != null ? pricingPhase.c : null;
        if (currencyCode == null) {
            SkuDetails skuDetails = billingPlan.sku;
            String skuCurrencyCode = skuDetails != null ? skuDetails.b.optString("price_currency_code") : null;
            currencyCode = skuCurrencyCode == null ? "" : skuCurrencyCode;
        }
        // Price per month, only for plans billed over more than one month
        String monthlyPrice;
        // The outer catch covers the formatting step, for example a currency code that
        // Currency.getInstance rejects, and leaves monthlyPrice null instead of failing the bind.
        try {
            int months;
            try {
                // The billing period is an ISO-8601 duration and years take precedence, so "P1Y"
                // gives 12 months, "P1Y6M" also gives 12 and "P3M" gives 3. A weeks- or days-only
                // period gives 0, and a parse failure is logged at level 6 (error) and also gives
                // 0.
                Period period = Period.parse(billingPeriod);
                if (period.getYears() > 0) {
                    months = period.getYears() * 12;
                } else if (period.getMonths() > 0) {
                    months = period.getMonths();
                } else {
                    months = 0;
                }
            } catch (Exception e) {
                for (timber.log.Timber.Tree tree : timber.log.Timber.Forest.forest()) {
                    tree.log(6, e);
                }
                months = 0;
            }
            // Only periods over one month get a per-month price. For "P1Y" at 59,990,000 micros,
            // 59,990,000 / 12 = 4,999,166 by long division, then / 1,000,000 is about 4.999, shown
            // with no fraction digits as 5. A monthly plan gets null and an empty line.
            if (months > 1) {
                float pricePerMonth = priceMicros / months / 1000000.0f;
                // The default locale sets the symbol placement and grouping; only the currency
                // itself comes from the plan.
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                currencyInstance.setMaximumFractionDigits(0);
                currencyInstance.setCurrency(Currency.getInstance(currencyCode));
                monthlyPrice = currencyInstance.format(Float.valueOf(pricePerMonth));
            } else {
                monthlyPrice = null;
            }
        } catch (Exception e) {
            for (timber.log.Timber.Tree tree : timber.log.Timber.Forest.forest()) {
                tree.log(6, e);
            }
            monthlyPrice = null;
        }
        SpannedString monthlyPriceText;
        if (monthlyPrice != null) {
            String string2 = subscriptionViewHolder.binding.rootView.getResources().getString(R.string.premium_plan_subtitle_monthly_price, monthlyPrice);
            try {
                // Bold the price inside the subtitle
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(string2);
                // If the subtitle does not contain the price text, indexOf returns -1, setSpan
                // throws and the catch leaves the line blank. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                int start = string2.indexOf(monthlyPrice);
                spannableStringBuilder.setSpan(new StyleSpan(1), start, monthlyPrice.length() + start, 33);
                monthlyPriceText = new SpannedString(spannableStringBuilder);
            } catch (Exception unused) {
                monthlyPriceText = null;
            }
        } else {
            monthlyPriceText = null;
        }
        monthlyPriceView.setText(monthlyPriceText);
        TextView originalPriceView = subscriptionViewHolder.binding.tvOriginalPrice;
        // Flag 16 is STRIKE_THRU_TEXT_FLAG. OR-ing it in keeps the view's other paint flags, and
        // setting it again on a recycled row changes nothing.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | 16);
        originalPriceView.setVisibility(hasDiscount ? 0 : 8);
        originalPriceView.setText(billingPlan.getFormattedPrice());
        TextView discountPercentView = subscriptionViewHolder.binding.tvDiscountPercent;
        discountPercentView.setVisibility(hasDiscount ? 0 : 8);
        discountPercentView.setSelected(isSelected);
        // The save label always gets its text but is visible only for discounted plans.
        discountPercentView.setText(discountPercentView.getResources().getString(R.string.premium_plan_save_label, discountLabel));
        TextView descriptionView = subscriptionViewHolder.binding.tvDescription;
        // The description is visible only on the selected row, and only when that plan has a
        // discount.
        descriptionView.setVisibility((!isSelected || !hasDiscount) ? 8 : 0);
        String description = "";
        if (billingPlan.hasDiscount()) {
            Resources resources3 = subscriptionViewHolder.binding.rootView.getResources();
            // One-time products get a fixed subtitle, while subscriptions describe their intro
            // offer. More than one intro cycle, such as 3 cycles of "P1M", formats the periods
            // with the count for the pay-as-you-go text. A single cycle shows the price string and
            // one period for the pay-upfront text.
            if (billingPlan.isInAppProduct()) {
                description = resources3.getString(R.string.premium_plan_subtitle_one_time_purchase);
            } else {
                int introPriceCycles = billingPlan.getIntroPriceCycles();
                String introPeriod = billingPlan.getIntroPeriod();
                if (introPriceCycles > 1) {
                    description = resources3.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, PeriodFormatter.formatPeriods(resources3, introPeriod, introPriceCycles));
                } else {
                    String periodText = PeriodFormatter.formatPeriod(resources3, introPeriod);
                    description = resources3.getString(R.string.premium_plan_subtitle_pay_upfront_first, billingPlan.getPriceString(), periodText);
                }
            }
        }
        descriptionView.setText(description);
        // Replacing the listener on every bind keeps a recycled row from reporting the plan it
        // showed before.
        subscriptionViewHolder.binding.rootView.setOnClickListener(new SubscriptionClickListener(productSelectedCallback, billingPlan));
    }

    /**
     * Inflates the row without attaching it to the parent, then checks each required child in
     * turn. missingId tracks the id being checked, so the exception names the first child the
     * layout lacks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_subscription_item, viewGroup, false);
        int missingId = R.id.subscriptionLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ya0.f(viewInflate, R.id.subscriptionLayout);
        if (constraintLayout != null) {
            missingId = R.id.subscriptionPrice;
            FrameLayout frameLayout = (FrameLayout) ya0.f(viewInflate, R.id.subscriptionPrice);
            if (frameLayout != null) {
                missingId = R.id.tvDescription;
                TextView textView = (TextView) ya0.f(viewInflate, R.id.tvDescription);
                if (textView != null) {
                    missingId = R.id.tvDiscountPercent;
                    TextView textView2 = (TextView) ya0.f(viewInflate, R.id.tvDiscountPercent);
                    if (textView2 != null) {
                        missingId = R.id.tvDiscountPrice;
                        TextView textView3 = (TextView) ya0.f(viewInflate, R.id.tvDiscountPrice);
                        if (textView3 != null) {
                            missingId = R.id.tvFreeTrialDuration;
                            TextView textView4 = (TextView) ya0.f(viewInflate, R.id.tvFreeTrialDuration);
                            if (textView4 != null) {
                                missingId = R.id.tvOriginalPrice;
                                TextView textView5 = (TextView) ya0.f(viewInflate, R.id.tvOriginalPrice);
                                if (textView5 != null) {
                                    missingId = R.id.tvPromoted;
                                    TextView textView6 = (TextView) ya0.f(viewInflate, R.id.tvPromoted);
                                    if (textView6 != null) {
                                        missingId = R.id.tvSubscriptionName;
                                        TextView textView7 = (TextView) ya0.f(viewInflate, R.id.tvSubscriptionName);
                                        if (textView7 != null) {
                                            missingId = R.id.tvSubscriptionPrice;
                                            TextView textView8 = (TextView) ya0.f(viewInflate, R.id.tvSubscriptionPrice);
                                            if (textView8 != null) {
                                                return new SubscriptionViewHolder(new ViewSubscriptionItemBinding((FrameLayout) viewInflate, constraintLayout, frameLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup gave null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
