package listeners;

import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Package;

/**
 * Clicks on PremiumActivity, by index: 0 back arrow (asks before leaving), 1 monthly, 2 yearly,
 * 3 weekly, 4 subscribe to the selected plan.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final int index;

    public PremiumClickListener(PremiumActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Offering current = SplashActivity.offerings == null ? null : SplashActivity.offerings.getCurrent();
        switch (index) {
            case 0:
                activity.showCancelPurchaseDialog();
                return;
            case 1:
                select(1, current, current == null ? null : current.getMonthly());
                return;
            case 2:
                select(2, current, current == null ? null : current.getAnnual());
                return;
            case 3:
                select(0, current, current == null ? null : current.getWeekly());
                return;
            default:
                if (activity.hasInternetConnection()) {
                    activity.purchasePackage2(activity.getSelectedPlan());
                } else {
                    activity.topToast.show(activity.getString(R.string.no_internet_connection));
                }
        }
    }

    // Highlights the plan (updatePlanSelection: 0 weekly, 1 monthly, else yearly) and keeps the
    // place of its package in the current offering as selectedPlan, the index purchasePackage2 buys.
    private void select(int plan, Offering current, Package planPackage) {
        activity.updatePlanSelection(plan);
        if (planPackage != null) activity.setSelectedPlan(current.getAvailablePackages().indexOf(planPackage));
    }
}
