package zb.com.randao.www.zhebao.ui.adapter.head;

/**
 * 需要知道网格列数的 AdapterOption 实现此接口：HeaderGridLayoutManager 创建时会把列数通过
 * setAdjustCount 告诉它，之前 getAdjustCount 一般为 -1。
 */
public interface IAdjustCountOption {

    int getAdjustCount();

    void setAdjustCount(int adjustCount);
}
