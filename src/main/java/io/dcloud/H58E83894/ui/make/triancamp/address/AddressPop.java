/*
 * A dialog that lists strings and reports the one tapped. It takes 90% of the screen's width and
 * height. A tap on a row passes the string to the OnSelectAddressListener, if one is set, and then
 * closes the dialog; tapping outside also closes it. Callers fill the list with setData.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H58E83894.R;

import java.util.List;

/**
 * do: 地址弹出框
 */

public class AddressPop extends Dialog {

    private OnSelectAddressListener onSelectAddressListener;

    private RecyclerView recyclerView;
    private ProvinceItemAdapter provinceItemAdapter;

    public AddressPop(Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public AddressPop(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
        initAttr(context);
    }

    private void initAttr(Context context) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For a display of 1080 by 2340 pixels this gives 972 by 2106.
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.height = (int) (dm.heightPixels * 0.9);
        window.setAttributes(lp);
    }

    private void initView(Context context) {
        this.setCanceledOnTouchOutside(true);
        // Inflated with no parent; the window size set in initAttr decides the dialog's size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_add_address_pop, null);
        this.setContentView(contentView);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        provinceItemAdapter = new ProvinceItemAdapter(R.layout.activity_add_address_pop_item);
        recyclerView.setAdapter(provinceItemAdapter);
        provinceItemAdapter.setOnItemClickListener(( adapter,  view,  position) -> {
            String item = (String) adapter.getData().get(position);
            if (onSelectAddressListener != null) {
                onSelectAddressListener.onSelect(item);
            }
            // Closes after every tap, whether or not a listener is set.
            dismiss();
        });
    }

    public void setData(List<String> list) {
        // The adapter always exists once the constructor has run, and setNewData replaces the
        // whole list.
        if (provinceItemAdapter != null) {
            provinceItemAdapter.setNewData(list);
        }
    }

    public void setListener(OnSelectAddressListener onSelectAddressListener) {
        this.onSelectAddressListener = onSelectAddressListener;
    }
}
