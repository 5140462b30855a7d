/*
 * An AlertDialog with the sign_add layout that shows the given content as a reward line; for
 * example, content "5" reads "+5雷豆".
 */
package io.dcloud.H58E83894.word.sign;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import io.dcloud.H58E83894.R;

public class AddLeidouDialog extends AlertDialog {
    private String content;
    private TextView add;


    public AddLeidouDialog(Context context, int themeResId,String content) {
        super(context, themeResId);
        // Stored now and written to the view in onCreate, once the layout exists.
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_add);
        add = findViewById(R.id.add);
        add.setText("+"+content+"雷豆");
    }
}
