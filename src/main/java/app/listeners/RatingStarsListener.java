/*
 * Fills a five-star rating row up to the tapped star and switches the dialog texts to match. Each
 * star gets its own listener with an action number: actions 0 to 3 fill one to four stars, and any
 * other value fills all five. One to three stars show the on_No title, the please_leave_some
 * subtitle and the give_feedback action text. Four or five stars show we_like_you_to, thank_you
 * and rate_us. Every tap rewrites all five star images and all three texts, so nothing from an
 * earlier tap remains on screen.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;

import compat.DrawableHelper;
import intrinsics.KotlinIntrinsics;

public final class RatingStarsListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageView firstStar;
    public final TextView actionText;
    /**
     * Sets how many stars are filled: action + 1 for values 0 to 3, and five for any other value,
     * negatives included.
     */
    public final int action;
    public final ImageView fifthStar;
    public final ImageView fourthStar;
    public final TextView subtitleText;
    public final ImageView secondStar;
    public final TextView titleText;
    public final ImageView thirdStar;

    /**
     * The argument order differs from the field order: the first star comes before the activity,
     * and the action number comes last.
     */
    public RatingStarsListener(ImageView firstStar, MainActivity activity, ImageView secondStar, ImageView thirdStar, ImageView fourthStar, ImageView fifthStar, TextView titleText, TextView subtitleText, TextView actionText, int action) {
        this.action = action;
        this.firstStar = firstStar;
        this.activity = activity;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.fourthStar = fourthStar;
        this.fifthStar = fifthStar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    public final void onClick(View v) {
        // Every branch redraws all five stars, not only the changed ones, so the row is right
        // whichever star was tapped before. The filled icon is ic_round_star_rate_24 and the empty
        // one is ic_round_star_outline_24.
        switch (this.action) {
            case 0:
                ImageView firstStar = this.firstStar;
                MainActivity activity = this.activity;
                ImageView secondStar = this.secondStar;
                ImageView thirdStar = this.thirdStar;
                ImageView fourthStar = this.fourthStar;
                ImageView fifthStar = this.fifthStar;
                TextView titleText = this.titleText;
                TextView subtitleText = this.subtitleText;
                TextView actionText = this.actionText;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                // One star: only the first icon is filled, and the other four are outlined.
                firstStar.setImageDrawable(DrawableHelper.load(activity.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                secondStar.setImageDrawable(DrawableHelper.load(activity.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                thirdStar.setImageDrawable(DrawableHelper.load(activity.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                fourthStar.setImageDrawable(DrawableHelper.load(activity.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                fifthStar.setImageDrawable(DrawableHelper.load(activity.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                // Visibility is set before the text on every tap, so tapping any star shows the
                // title and subtitle.
                titleText.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                // Cases 0 to 2 read the title through getString, while cases 3 and above pass the
                // resource id to setText; both show the text of the named resource.
                titleText.setText(activity.getResources().getString(R.string.on_No));
                subtitleText.setText(R.string.please_leave_some);
                // The action text becomes the feedback prompt for any rating of three stars or
                // fewer.
                actionText.setText(R.string.give_feedback);
                return;
            case 1:
                ImageView firstStar2 = this.firstStar;
                MainActivity activity2 = this.activity;
                ImageView secondStar2 = this.secondStar;
                ImageView thirdStar2 = this.thirdStar;
                ImageView fourthStar2 = this.fourthStar;
                ImageView fifthStar2 = this.fifthStar;
                TextView titleText2 = this.titleText;
                TextView subtitleText2 = this.subtitleText;
                TextView actionText2 = this.actionText;
                KotlinIntrinsics.checkNotNullParameter(activity2, "this$0");
                // Two stars: the first and second are filled and the other three are outlined; the
                // texts are the same as for one star.
                firstStar2.setImageDrawable(DrawableHelper.load(activity2.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                secondStar2.setImageDrawable(DrawableHelper.load(activity2.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                thirdStar2.setImageDrawable(DrawableHelper.load(activity2.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                fourthStar2.setImageDrawable(DrawableHelper.load(activity2.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                fifthStar2.setImageDrawable(DrawableHelper.load(activity2.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                titleText2.setVisibility(View.VISIBLE);
                subtitleText2.setVisibility(View.VISIBLE);
                titleText2.setText(activity2.getResources().getString(R.string.on_No));
                subtitleText2.setText(R.string.please_leave_some);
                actionText2.setText(R.string.give_feedback);
                return;
            case 2:
                ImageView firstStar3 = this.firstStar;
                MainActivity activity3 = this.activity;
                ImageView secondStar3 = this.secondStar;
                ImageView thirdStar3 = this.thirdStar;
                ImageView fourthStar3 = this.fourthStar;
                ImageView fifthStar3 = this.fifthStar;
                TextView titleText3 = this.titleText;
                TextView subtitleText3 = this.subtitleText;
                TextView actionText3 = this.actionText;
                KotlinIntrinsics.checkNotNullParameter(activity3, "this$0");
                // Three stars: the first three are filled. This is the highest rating that keeps
                // the feedback texts.
                firstStar3.setImageDrawable(DrawableHelper.load(activity3.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                secondStar3.setImageDrawable(DrawableHelper.load(activity3.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                thirdStar3.setImageDrawable(DrawableHelper.load(activity3.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                fourthStar3.setImageDrawable(DrawableHelper.load(activity3.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                fifthStar3.setImageDrawable(DrawableHelper.load(activity3.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                titleText3.setVisibility(View.VISIBLE);
                subtitleText3.setVisibility(View.VISIBLE);
                titleText3.setText(activity3.getResources().getString(R.string.on_No));
                subtitleText3.setText(R.string.please_leave_some);
                actionText3.setText(R.string.give_feedback);
                return;
            case 3:
                ImageView firstStar4 = this.firstStar;
                MainActivity activity5 = this.activity;
                ImageView secondStar4 = this.secondStar;
                ImageView thirdStar4 = this.thirdStar;
                ImageView fourthStar4 = this.fourthStar;
                ImageView fifthStar4 = this.fifthStar;
                TextView titleText4 = this.titleText;
                TextView subtitleText4 = this.subtitleText;
                TextView actionText4 = this.actionText;
                KotlinIntrinsics.checkNotNullParameter(activity5, "this$0");
                // Four stars: the first four are filled. This is the lowest rating that switches
                // to the thank-you texts and the rate-us action.
                firstStar4.setImageDrawable(DrawableHelper.load(activity5.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                secondStar4.setImageDrawable(DrawableHelper.load(activity5.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                thirdStar4.setImageDrawable(DrawableHelper.load(activity5.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                fourthStar4.setImageDrawable(DrawableHelper.load(activity5.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                fifthStar4.setImageDrawable(DrawableHelper.load(activity5.getApplicationContext(), R.drawable.ic_round_star_outline_24));
                titleText4.setVisibility(View.VISIBLE);
                subtitleText4.setVisibility(View.VISIBLE);
                // Title, subtitle and action text change together, so the action text always
                // matches the title that is shown.
                titleText4.setText(R.string.we_like_you_to);
                subtitleText4.setText(R.string.thank_you);
                actionText4.setText(R.string.rate_us);
                return;
            default:
                ImageView imageView = this.firstStar;
                MainActivity mainActivity = this.activity;
                ImageView imageView2 = this.secondStar;
                ImageView imageView3 = this.thirdStar;
                ImageView imageView4 = this.fourthStar;
                ImageView imageView5 = this.fifthStar;
                TextView textView = this.titleText;
                TextView textView2 = this.subtitleText;
                TextView textView3 = this.actionText;
                KotlinIntrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any action value outside 0 to 3 lands here: all five stars are filled and the
                // texts are the same as for four stars.
                imageView.setImageDrawable(DrawableHelper.load(mainActivity.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                imageView2.setImageDrawable(DrawableHelper.load(mainActivity.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                imageView3.setImageDrawable(DrawableHelper.load(mainActivity.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                imageView4.setImageDrawable(DrawableHelper.load(mainActivity.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                imageView5.setImageDrawable(DrawableHelper.load(mainActivity.getApplicationContext(), R.drawable.ic_round_star_rate_24));
                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                textView.setText(R.string.we_like_you_to);
                textView2.setText(R.string.thank_you);
                textView3.setText(R.string.rate_us);
                return;
        }
    }
}
