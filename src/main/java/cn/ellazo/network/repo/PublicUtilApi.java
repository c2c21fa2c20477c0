package cn.ellazo.network.repo;

/**
 * 公共模块接口 (Retrofit service; no endpoints yet)
 */
public interface PublicUtilApi {
}
