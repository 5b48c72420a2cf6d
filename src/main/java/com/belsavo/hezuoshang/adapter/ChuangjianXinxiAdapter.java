/*
 * Binds one form field from a map: its title, plus its value in either a read-only TextView or an
 * EditText, and keeps the EditText's watcher tied to the current item.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.input.MultiModeInputFilter;

import java.util.Map;

public class ChuangjianXinxiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {


    private int type;

    public ChuangjianXinxiAdapter(int layoutResId) {
        super(layoutResId);
        type=0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        String stringType=item.get("type");
        TextView tv_value = helper.getView(R.id.tv_value);
        EditText et_value = helper.getView(R.id.et_value);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new MultiModeInputFilter(1);
        et_value.setFilters(filters);
        helper.setText(R.id.tv_name,item.get("title"));

        // A type of "1", or no type, shows the EditText; any other type shows the TextView. Both
        // views get the same text, so a later change of visibility needs no other update.
        if(stringType!=null){
            if(stringType.equals("1")){
                tv_value.setVisibility(View.GONE);
                et_value.setVisibility(View.VISIBLE);
            }else{
                tv_value.setVisibility(View.VISIBLE);
                et_value.setVisibility(View.GONE);
            }
        }else{
            tv_value.setVisibility(View.GONE);
            et_value.setVisibility(View.VISIBLE);
        }

        // Views are recycled, so the watcher from the row this EditText showed last is removed
        // before setText; otherwise setting the new text would fire that earlier watcher.
        AdapterHelpers.detachWatcher(et_value);
        // The name value is used when present and takes priority over value.
        if(item.get("name")==null){
            tv_value.setText(item.get("value"));
            et_value.setText(item.get("value"));
        }else{
            tv_value.setText(item.get("name"));
            et_value.setText(item.get("name"));
        }
        // setFilters replaces the whole array. The text set above went through the single filter
        // set at the start of convert, and this two-filter array applies from here on.
        et_value.setFilters(new InputFilter[]{new MultiModeInputFilter(1),new MultiModeInputFilter(2)});
        AdapterHelpers.attachWatcher(et_value, new InputWatcher(et_value,item));
    }
}
