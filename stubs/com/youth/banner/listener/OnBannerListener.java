/*
 * Stand-in for Banner 1.4 (com.youth.banner), which no registry here serves.
 * Replaces com.youth.banner.listener.OnBannerListener: what a click on a banner image calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
