/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
 * Replaces com.scwang.smartrefresh.layout.api.RefreshLayout: the type of layout that a refresh
 * listener is handed. No member of it is called by the project.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
