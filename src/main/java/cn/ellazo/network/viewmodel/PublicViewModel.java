/*
 * ViewModel that keeps the PublicRepo it is given; with no no-argument constructor,
 * ViewModelProvider needs a factory to create it.
 */
package cn.ellazo.network.viewmodel;

import androidx.lifecycle.ViewModel;

import cn.ellazo.network.repo.PublicRepo;

/**
 * 公共模块 ViewModel
 */
public class PublicViewModel extends ViewModel {

    private final PublicRepo repo;

    public PublicViewModel(PublicRepo repo) {
        this.repo = repo;
    }
}
