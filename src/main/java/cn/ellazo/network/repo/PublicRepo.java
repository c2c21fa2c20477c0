/*
 * Repository that keeps the PublicUtilApi service it is given.
 */
package cn.ellazo.network.repo;

/**
 * 公共模块仓库
 */
public class PublicRepo {

    private final PublicUtilApi service;

    public PublicRepo(PublicUtilApi service) {
        this.service = service;
    }
}
