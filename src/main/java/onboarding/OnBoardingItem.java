package onboarding;

/**
 * One onboarding page: its text and its picture (a drawable resource id).
 */
public final class OnBoardingItem {
    public String text;
    public int imageRes;
}
