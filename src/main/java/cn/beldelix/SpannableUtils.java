/*
 * Builds styled CharSequences from Android spans in two ways. The static bold, italic and color
 * methods pass their pieces to apply, which marks the span at position 0, appends every piece, and
 * then stretches the span over the whole result. Builder keeps a stack of open spans paired with
 * their start offsets. push marks a span at the current end, text appends, and pop closes the
 * newest span over everything appended since it was pushed. The overloads that take content do
 * push, text and pop in one call, and build closes every span still open.
 */
package cn.beldelix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.util.Pair;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;

public class SpannableUtils {
    public static CharSequence bold(CharSequence... content) {
        return apply(content, new StyleSpan(Typeface.BOLD));
    }
    public static CharSequence italic(CharSequence... content) {
        return apply(content, new StyleSpan(Typeface.ITALIC));
    }
    public static CharSequence color(@ColorInt int color, CharSequence... content) {
        return apply(content, new ForegroundColorSpan(color));
    }
    @NonNull
    private static CharSequence apply(CharSequence[] content, Object... tags) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        openTags(spannable, tags);
        for (CharSequence item : content) {
            spannable.append(item);
        }
        closeTags(spannable, tags);
        return spannable;
    }
    private static void openTags(Spannable text, Object[] tags) {
        for (Object tag : tags) {
            text.setSpan(tag, 0, 0, Spannable.SPAN_MARK_MARK);
        }
    }
    private static void closeTags(Spannable text, Object[] tags) {
        int len = text.length();
        for (Object tag : tags) {
            // An empty result has its marker removed instead, because SpannableStringBuilder
            // rejects a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span.
            if (len > 0) {
                text.setSpan(tag, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                text.removeSpan(tag);
            }
        }
    }

    public static class Builder {
        private final SpannableStringBuilder builder;
        private final Deque<Pair<Integer, Object>> spannableStack;

        public Builder() {
            builder = new SpannableStringBuilder();
            spannableStack = new ArrayDeque<>();
        }

        /**
         * Text passed here lies before any later push, so no span covers it.
         */
        public Builder(CharSequence text) {
            builder = new SpannableStringBuilder(text);
            spannableStack = new ArrayDeque<>();
        }

        /**
         * build returns the builder itself, not a copy, so later calls on this Builder also change
         * the returned text.
         */
        public CharSequence build() {
            popAll();
            return builder;
        }

        public Builder text(CharSequence text) {
            builder.append(text);
            return this;
        }
        public Builder bold() {
            return push(new StyleSpan(Typeface.BOLD));
        }
        public Builder bold(CharSequence content) {
            bold();
            text(content);
            return pop();
        }

        public Builder italic() {
            return push(new StyleSpan(Typeface.ITALIC));
        }
        public Builder italic(CharSequence content) {
            italic();
            text(content);
            return pop();
        }

        public Builder color(@ColorInt int color) {
            return push(new ForegroundColorSpan(color));
        }
        public Builder color(@ColorInt int color, CharSequence content) {
            color(color);
            text(content);
            return pop();
        }

        public Builder size(int size) {
            // The true flag makes the size count in dp rather than pixels.
            return push(new AbsoluteSizeSpan(size, true));
        }
        public Builder size(int size, CharSequence content) {
            size(size);
            text(content);
            return pop();
        }

        public Builder font(String family) {
            return push(new TypefaceSpan(family));
        }
        public Builder font(String family, String content) {
            font(family);
            text(content);
            return pop();
        }

        public Builder url(String url) {
            return push(new URLSpan(url));
        }
        public Builder url(String url, String content) {
            url(url);
            text(content);
            return pop();
        }

        /**
         * The single space is the character that the ImageSpan draws over.
         */
        public Builder image(Context context, Bitmap bitmap) {
            push(new ImageSpan(context, bitmap));
            text(" ");
            return pop();
        }

        public Builder image(Context context, int drawable) {
            Drawable drawable_ = context.getResources().getDrawable(drawable);
            // ImageSpan sizes the image by the drawable's bounds, so they are set to its intrinsic
            // size first.
            drawable_.setBounds(0, 0, drawable_.getIntrinsicWidth(), drawable_.getIntrinsicHeight());
            push(new ImageSpan(drawable_, DynamicDrawableSpan.ALIGN_BOTTOM));
            text(" ");
            return pop();
        }

        /**
         * pop throws IllegalArgumentException when no span is open. Example: new
         * Builder().text("a").bold().text("bc").pop() pushes bold at 1 and closes it at length 3,
         * so "bc" is bold. Nested calls close innermost first: color(c).bold("x").text("y").pop()
         * gives bold over 0..1 and color over 0..2.
         */
        public Builder pop() {
            Preconditions.checkArgument(!spannableStack.isEmpty());
            Pair<Integer, Object> startPair = spannableStack.pop();
            int start = startPair.first;
            int end = builder.length();
            builder.setSpan(startPair.second, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder popAll() {
            while (!spannableStack.isEmpty()) {
                pop();
            }
            return this;
        }

        @Override
        @NonNull
        public String toString() {
            return builder.toString();
        }

        private Builder push(Object span) {
            int start = builder.length();
            spannableStack.push(new Pair<Integer, Object>(start, span));
            // The zero-width mark keeps the span attached while it is open. pop later calls
            // setSpan on the same object, which moves it to its final range.
            builder.setSpan(span, start, start, Spannable.SPAN_MARK_MARK);
            return this;
        }
    }
}
