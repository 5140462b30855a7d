/*
 * Binds each AddressParams to a list row that shows the name, the joined address, the phone and a
 * default-address toggle. The default is one id stored in SharedPref. Binding marks a row as
 * default when its id matches that id, or when no id is stored, in which case the row also writes
 * its own id. Tapping the toggle stores the row's id and posts it on RxBus under
 * "change_default_address_id". Each attached row subscribes to that key and resets its look when
 * the posted id differs from the one it shows now.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.camp.AddressParams;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.SharedPref;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class AddressItemAdapter extends QuikRecyclerAdapter<AddressParams> {

    /**
     * Used only to look up colour resources for the toggle text.
     */
    private Context mContext;

    public AddressItemAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AddressParams item) {
        holder.setText(R.id.tv_name, String.format("%s", item.getName()));
        // Province, city and street are run together with no separator, and a null street becomes
        // an empty string.
        holder.setText(R.id.tv_address, String.format("%s%s%s", item.getProvince(), item.getCity(), item.getAddress() != null ? item.getAddress() : ""));
        holder.setText(R.id.tv_phone, String.format("%s", item.getPhone()));
        TextView textView = (TextView) holder.getView(R.id.tv_set_default);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_set_default);
        // When no default is stored, the first row bound takes the default and writes its id, so
        // later rows compare against that id and show as not default.
        if (SharedPref.getKeyDefaultAddressId().equals(item.getId()) || TextUtils.isEmpty(SharedPref.getKeyDefaultAddressId())) {
            //选中
            SharedPref.setKeyDefaultAddressId(item.getId());
            textView.setText("默认地址");
            textView.setTextColor(mContext.getResources().getColor(R.color.login_tab_indicator));
            imageView.setSelected(true);
        } else {
            textView.setText("设为默认");
            textView.setTextColor(mContext.getResources().getColor(R.color.font_dark_light));
            imageView.setSelected(false);
        }
        holder.getView(R.id.ly_set_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already the default does nothing and posts no event.
                if (!SharedPref.getKeyDefaultAddressId().equals(item.getId())) {
                    //选中
                    SharedPref.setKeyDefaultAddressId(item.getId());
                    textView.setText("默认地址");
                    textView.setTextColor(mContext.getResources().getColor(R.color.login_tab_indicator));
                    imageView.setSelected(true);
                    // This row has already updated itself, and other attached rows change their
                    // look only through this event.
                    RxBus.get().post("change_default_address_id", item.getId());
                }
            }
        });
        // Every bound row hears the new default id. Rows whose id differs switch back to "设为默认",
        // and the tapped row keeps its selected look.
        // A row listens only while it is attached to the window, and compares against the id it shows now.
        holder.itemView.setTag(R.id.tv_set_default, item.getId());
        // The listener tag marks an itemView that already has a listener, so each view gets one
        // listener however often it is rebound. The id tag set just before is refreshed on every
        // bind, and the listener reads that tag.
        if (holder.itemView.getTag(R.id.iv_set_default) == null) {
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                // This is the subscription for this view while it is attached. It is null while
                // the view is detached, which also stops a second registration on attach.
                private Observable<String> mBus;

                @Override
                public void onViewAttachedToWindow(final View v) {
                    // A row put back without a new bind catches up with a default changed meanwhile.
                    if (!SharedPref.getKeyDefaultAddressId().equals(v.getTag(R.id.tv_set_default))) {
                        textView.setText("设为默认");
                        textView.setTextColor(mContext.getResources().getColor(R.color.font_dark_light));
                        imageView.setSelected(false);
                    }
                    if (mBus == null) {
                        mBus = RxBus.get().register("change_default_address_id", String.class);
                        mBus.subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if (!s.equals(v.getTag(R.id.tv_set_default))) {
                                    textView.setText("设为默认");
                                    textView.setTextColor(mContext.getResources().getColor(R.color.font_dark_light));
                                    imageView.setSelected(false);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Unregistering on detach stops off-screen rows from reacting, and the next
                    // attach subscribes again.
                    if (mBus != null) {
                        RxBus.get().unregister("change_default_address_id", mBus);
                        mBus = null;
                    }
                }
            };
            holder.itemView.setTag(R.id.iv_set_default, listener);
            holder.itemView.addOnAttachStateChangeListener(listener);
        }
    }


}
