package app.ui.events;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import subtitle.Cue;

import java.util.Objects;

/**
 * Static helpers that reset and resolve cue text sizes.
 */
public final class CueStyleUtil {

    /**
     * Unsets the text size and text size type of {@code cueBuilder} and removes the absolute and
     * relative size spans from its text.
     */
    public static void clearSizeSpans(Cue.Builder cueBuilder) {
        // -3.4028235E38F marks an unset dimension, Integer.MIN_VALUE an unset type.
        cueBuilder.textSize = -3.4028235E38F;
        cueBuilder.textSizeType = Integer.MIN_VALUE;
        CharSequence cueText = cueBuilder.text;
        // Plain text has no spans to strip, but the size fields above are already cleared.
        if (!(cueText instanceof Spanned)) {
            return;
        }
        // A read-only Spanned is copied into a SpannableString so that its spans can be removed.
        if (!(cueText instanceof Spannable)) {
            cueBuilder.text = SpannableString.valueOf(cueText);
        }
        cueText = Objects.requireNonNull(cueBuilder.text);
        Spannable cueTextSpannable = (Spannable) cueText;
        Object[] spans =
                cueTextSpannable.getSpans(/* start= */ 0, cueTextSpannable.length(), Object.class);
        // Only absolute and relative size spans are removed. All other styling spans stay.
        for (Object span : spans) {
            if (span instanceof AbsoluteSizeSpan
                    || span instanceof RelativeSizeSpan) {
                cueTextSpannable.removeSpan(span);
            }
        }
    }

    /** Returns the final pixel text size. */
    public static float resolveTextSize(
            int textSizeUnit, float textSize, int rawViewHeight, int viewHeightMinusPadding) {
        if (textSize == -3.4028235E38F) {
            return -3.4028235E38F;
        }
        // Unit 0 scales a fraction by the view's height less its padding, unit 1 by its whole
        // height, and unit 2 is already in pixels. For example, 0.05 of a 1080 height gives 54.
        // An unknown unit gives the unset marker.
        switch (textSizeUnit) {
            case 0:
                return textSize * viewHeightMinusPadding;
            case 1:
                return textSize * rawViewHeight;
            case 2:
                return textSize;
            default:
                return -3.4028235E38F;
        }
    }
}
