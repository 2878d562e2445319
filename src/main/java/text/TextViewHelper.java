/*
 * Keeps a reference to one TextView in a final field.
 */
package text;

import android.widget.TextView;

public class TextViewHelper {
	public final TextView textView;

	public TextViewHelper(TextView textView) {
		this.textView = textView;
	}
}
