/*
 * ViewModel that exposes one list-valued PendingLiveData, which lives as long as the ViewModel
 * does.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.PendingLiveData;

import java.util.List;

/**
 * 商品管理页的数据：dataLive 为店里尚未设置规格的商品，非空时页面提醒商家补规格。
 */
public class GuanliViewModel extends ViewModel {

    public final PendingLiveData<List> dataLive = new PendingLiveData<>();
}
