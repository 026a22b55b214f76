/*
 * Hosts a TranslateFragment with host() and presses its submit button twice. A blank entry must
 * produce the prompt toast, and typed text must end with its translation in the result view.
 */
package com.garlario.thlottery.lone;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlario.thlottery.R;
import com.garlario.thlottery.fragment.TranslateFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * TranslateFragment, hosted as its fields in MainWzwActivity and MainXsActivity would host it.
 */
public class TranslateTest extends HostTestCase {

    @Test
    public void translatesTheTypedChineseAndAsksForText() {
        View view = host(TranslateFragment.newInstance()).getView();
        EditText input = view.findViewById(R.id.et_contet);
        TextView result = view.findViewById(R.id.tv_content);
        // Two spaces, not an empty string: the fragment must treat input that is only whitespace
        // as empty.
        input.setText("  ");
        click(view.findViewById(R.id.tv_submit));
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());

        input.setText("你好");
        // The typing user leaves the focus on the input, which the fragment reads to hide the keyboard.
        shadowOf((Activity) view.getContext()).setCurrentFocus(input);
        click(view.findViewById(R.id.tv_submit));
        // The translation is not yet shown when the click returns, so the test waits for the text.
        waitFor(() -> "hello".equals(result.getText().toString()));
    }
}
