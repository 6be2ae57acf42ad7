/*
 * Looks up each view of the activity_premium_plan layout by id once, when inflate builds the
 * binding, and keeps the references in final fields for the screen. Each Group field shows or
 * hides the views it references as one unit.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ixvelio.app.remove.R;

/**
 * Binding of the premium plan layout: the plans to buy, and the purchased plan.
 */
public final class PremiumPlanBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group groupPlan;

  @NonNull
  public final LinearLayout layoutPlans;

  @NonNull
  public final View tvPurchaseGuideline;

  @NonNull
  public final View btnSubscribe;

  @NonNull
  public final Group groupPurchased;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvSubscriptionAction;

  @NonNull
  public final TextView tvNextBillingDate;

  @NonNull
  public final View tvDivider;

  /**
   * Private, so inflate is the only way to build one. Each id must exist under root, because
   * findViewById returns null for a missing id and nothing here checks for that.
   */
  private PremiumPlanBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.groupPlan = root.findViewById(R.id.groupPlan);
    this.layoutPlans = root.findViewById(R.id.layoutPlans);
    this.tvPurchaseGuideline = root.findViewById(R.id.tvPurchaseGuideline);
    this.btnSubscribe = root.findViewById(R.id.btnSubscribe);
    this.groupPurchased = root.findViewById(R.id.groupPurchased);
    this.tvPlanTitle = root.findViewById(R.id.tvPlanTitle);
    this.tvSubscriptionAction = root.findViewById(R.id.tvSubscriptionAction);
    this.tvNextBillingDate = root.findViewById(R.id.tvNextBillingDate);
    this.tvDivider = root.findViewById(R.id.tvDivider);
  }

  @NonNull
  public static PremiumPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root element must be a ConstraintLayout, or the cast throws. Because it is
    // inflated with no parent, the root is not attached and its own layout_ attributes are not
    // applied, so the caller adds it, for example through setContentView.
    return new PremiumPlanBinding((ConstraintLayout) inflater.inflate(R.layout.activity_premium_plan, null, false));
  }
}
