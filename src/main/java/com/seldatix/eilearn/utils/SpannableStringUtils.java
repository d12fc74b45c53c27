/*
 * Builds styled text one part at a time; append records where each part starts, so the
 * setClickSpan that follows covers exactly that part.
 */
package com.seldatix.eilearn.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds a text from parts; a span set applies to the part appended last.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int partStart;

        public Builder append(CharSequence part) {
            partStart = text.length();
            text.append(part);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            // With getBuilder("Read ").append("terms"), partStart is 5 and the span covers 5 to
            // 10, the word terms; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
            // it.
            text.setSpan(span, partStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            // Returns the builder itself, so later appends change text already handed out.
            return text;
        }
    }
}
