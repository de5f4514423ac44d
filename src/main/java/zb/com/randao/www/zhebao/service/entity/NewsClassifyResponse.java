/*
 * A serializable news category, an id plus a title. The id also selects the content type, since
 * category 1 carries html content, as the news list records note.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class NewsClassifyResponse implements Serializable {
    private int id;//分类id，1 为规则类（内容为 html）
    private String title;//分类名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
