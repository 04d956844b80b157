/*
 * Abstract base for a page that takes entries for one storage place. A host gives it the place
 * through setData, checks it with isComplete, isEmpty and getError, and then reads the collected
 * entries from getCodes.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceObject;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;

public abstract class InputFragment extends BaseMvpFragment<StorageWarehouseManagementPresenter> implements ILoadView {
    public abstract void setData(AreaSpaceObject areaSpaceObjects);

    public abstract boolean isComplete();

    public abstract boolean isEmpty();

    public abstract EnterSpaceObject getCodes();

    public abstract String getError();
}
