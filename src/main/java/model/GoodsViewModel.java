/*
 * Holds one PendingLiveData per editable field of the goods form. The holders are final, so a
 * screen can attach observers once and keep them for the view model's lifetime.
 */
package model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.PendingLiveData;

import java.util.List;

/**
 * 创建 / 编辑商品页的数据：标题、品牌名、类目（“一级/二级/三级”）与商品描述列表，
 * 编辑时由接口填入，页面观察后显示。
 */
public class GoodsViewModel extends ViewModel {

    public final PendingLiveData<String> title = new PendingLiveData<>();
    public final PendingLiveData<String> brandName = new PendingLiveData<>();
    public final PendingLiveData<String> category = new PendingLiveData<>();
    /**
     * Raw List, so the element type is not checked by the compiler.
     */
    public final PendingLiveData<List> describe = new PendingLiveData<>();
}
