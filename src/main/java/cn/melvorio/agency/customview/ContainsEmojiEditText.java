/*
 * An EditText that undoes any multi-character insertion containing a character outside a fixed
 * allowed set, and tells the user with a toast. Before each change it saves the text, and after a
 * rejected insertion it restores that text and moves the cursor to the end. The restore itself
 * fires the watcher again, so a flag makes that pass skip both saving and checking. The optional
 * listener receives every afterTextChanged, including the one caused by a restore.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import cn.melvorio.agency.util.LogUtils;

/**
 * 防止表情输入的EditText
 */
public class ContainsEmojiEditText extends AppCompatEditText {
	/**
	 * Set just before the restoring setText so that beforeTextChanged and onTextChanged ignore
	 * that change; onTextChanged clears it again, which makes the next real edit checked as usual.
	 */
	private boolean ignoreChange;
	private TextChangeListener listener;
	/**
	 * Text as it was before the current change, so a rejected edit can be rolled back to it.
	 */
	private String savedText;
	private int savedSelection;
	private Context context;

	public interface TextChangeListener {
		void onEditableChanged(Editable s);
	}

	public ContainsEmojiEditText(Context context) {
		super(context);
		this.context = context;
		addEmojiFilter();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		addEmojiFilter();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		addEmojiFilter();
	}

	private void addEmojiFilter() {
		this.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				if (listener != null) {
					listener.onEditableChanged(s);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				if (!ignoreChange) {
					savedSelection = getSelectionEnd();
					savedText = s.toString();
				}

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!ignoreChange) {
					LogUtils.logWarn("onTextChanged", count+"");
					// Only inserts of two or more chars are checked, read from the start of the
					// change. If that range is out of bounds, input stays empty and the edit is
					// kept.
					if (count >= 2) {//表情符号的字符长度最小为2
						CharSequence input = "";
						try {
							input = s.subSequence(start, start + count);
						} catch (Exception e) {

						}
						if (!TextUtils.isEmpty(input) && containsEmoji(input.toString())) {
							ignoreChange = true;
							Toast.makeText(context, "不支持输入表情符号！", Toast.LENGTH_SHORT).show();
							// setText runs the watcher again; because ignoreChange is true, that
							// pass neither overwrites savedText nor re-checks the text.
							setText(savedText);
							CharSequence text = getText();
							if (text instanceof Spannable) {
								Spannable spanText = (Spannable) text;
								// The cursor goes to the end of the restored text rather than back
								// to where it was.
								Selection.setSelection(spanText, text.length());
							}
						}
					}
				} else {
					ignoreChange = false;
				}

			}
		});
	}

	public void setMyTextWatcher(TextChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 检测是否有emoji表情
	 */
	public static boolean containsEmoji(String source) {
		// The input is checked one UTF-16 char at a time. For "a😀", the 'a' (0x61) is allowed, but
		// the emoji is stored as a surrogate pair whose first char 0xD83D falls outside every
		// allowed range, so the method returns true.
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (!isAllowedChar(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断是否是允许显示的字符
	 */
	private static  boolean isAllowedChar(char codePoint) {
		// Rejected values are the control chars other than NUL, tab, LF and CR; the surrogate
		// range 0xD800–0xDFFF; and 0xFFFE–0xFFFF.
		return ((codePoint == 0x0) || (codePoint == 0x9)
				|| (codePoint == 0xA)
				|| (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
	}
}
