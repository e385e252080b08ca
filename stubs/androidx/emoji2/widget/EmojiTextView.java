// Stand-in for androidx.emoji2.widget.EmojiTextView (androidx.emoji2:emoji2-views is not served here):
// a TextView that shows emoji through EmojiCompat, by way of EmojiTextViewHelper (emoji2-views-helper).
package androidx.emoji2.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends AppCompatTextView {

    private EmojiTextViewHelper helper;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiHelper().updateTransformationMethod();
    }

    /** Made on first use: the super constructor already sets filters and caps. */
    private EmojiTextViewHelper emojiHelper() {
        if (helper == null) helper = new EmojiTextViewHelper(this);
        return helper;
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(emojiHelper().getFilters(filters));
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        emojiHelper().setAllCaps(allCaps);
    }
}
