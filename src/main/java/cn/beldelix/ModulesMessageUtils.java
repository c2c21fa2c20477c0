/*
 * Holds one process-wide callback through which other modules reach app-level actions such as
 * sending the user to login.
 */
package cn.beldelix;

/**
 * 小模块调 App 模块 工具类
 */

public class ModulesMessageUtils {

    private static final ModulesMessageUtils INSTANCE = new ModulesMessageUtils();

    public static ModulesMessageUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Null until setModulesMessageCallback is called; each set replaces the previous callback.
     */
    protected IModulesMessageCallback modulesMessageCallback;

    public IModulesMessageCallback getModulesMessageCallback() {
        return modulesMessageCallback;
    }

    public void setModulesMessageCallback(IModulesMessageCallback modulesMessageCallback) {
        this.modulesMessageCallback = modulesMessageCallback;
    }
}
