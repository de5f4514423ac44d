/*
 * Describes the latest app release: its number, whether updating is required, release notes and a
 * download address.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * App 版本信息
 */
public class VersionResponse implements Serializable {

    /**
     * Stored as a double, so 1.10 is the same value as 1.1 and orders below 1.2 when compared
     * numerically.
     */
    private double version;//最新版本号，如 1.2
    /**
     * An Integer, so it is null when not set. Unboxing it, as in require == 1, throws
     * NullPointerException in that case.
     */
    private Integer require;//1 强制更新
    private String message;//更新说明
    private String url;//下载地址

    public double getVersion() {
        return version;
    }

    public void setVersion(double version) {
        this.version = version;
    }

    public Integer getRequire() {
        return require;
    }

    public void setRequire(Integer require) {
        this.require = require;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
