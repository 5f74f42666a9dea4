/*
 * Holds SpatialBox objects in two maps, one grouped and keyed by element id and one keyed by
 * package name, and serves a read-only list of every box. Each change made through register,
 * update or unregister bumps a shared version counter. getSnapshot rebuilds its cached list only
 * when that counter differs from the version the cache was built at. Groups are only ever created
 * for id 0, so the outer map holds at most one group.
 */
package com.ixrato.launcher.spatial;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.StringBuilding;
import unnamed.ThreadGuard;

/**
 * 空间注册表：统一管理所有 SpatialBox。
 *
 * 注册、更新、注销须在 Main Thread 调用。
 */
public final class SpatialRegistry {
    /**
     * Group id to (element id to box); registering an id that is already present replaces its box.
     */
    private final ConcurrentHashMap<Long, ConcurrentHashMap<String, SpatialBox>> mPageMap =
            new ConcurrentHashMap<>();

    // 软件包 -> SpatialBox 索引
    private final ConcurrentHashMap<String, SpatialBox> mPackageIndex =
            new ConcurrentHashMap<>();

    /**
     * Not bumped when unregister finds nothing, so the cached snapshot stays valid in that case.
     */
    private final AtomicLong mVersion = new AtomicLong(0);
    /**
     * Starting at -1 while the counter starts at 0 forces a build on the first getSnapshot call.
     */
    private volatile long mSnapshotVersion = -1;
    private volatile List<SpatialBox> mCachedAllSnapshot = Collections.emptyList();

    /* ==================== Main Thread 约束校验 ==================== */
    private static void assertMainThread(String methodName) {
        if (Looper.getMainLooper() == Looper.myLooper()) return;
        ThreadGuard.fail(StringBuilding.concat("SpatialRegistry.", methodName, " must be called on the Main Thread"));
    }

    // 懒计算：仅在数据变化后重新生成聚合快照
    public final List<SpatialBox> getSnapshot() {
        // Read before iterating, so a change made during the build leaves the cache tagged with
        // the older version and the next call rebuilds. For example, 3 is read, a register moves
        // the counter to 4 mid-build, the cache is stored as 3, and the next call sees 4 and
        // rebuilds.
        final long currentVersion = mVersion.get();
        if (currentVersion == mSnapshotVersion) return mCachedAllSnapshot;

        final ArrayList<SpatialBox> all = new ArrayList<>();
        // Boxes come out in ConcurrentHashMap iteration order, not registration order.
        for (ConcurrentHashMap<String, SpatialBox> pageBox : mPageMap.values()) {
            all.addAll(pageBox.values());
        }
        final List<SpatialBox> unmodifiableAll = Collections.unmodifiableList(all);
        mCachedAllSnapshot = unmodifiableAll;
        mSnapshotVersion = currentVersion;
        return unmodifiableAll;
    }

    // 内部注册会用到
    private void doRegister(SpatialBox box) {
        // 所有元素都放在分组 0
        final long groupId = 0L;
        ConcurrentHashMap<String, SpatialBox> group = mPageMap.get(groupId);
        if (group == null) {
            final ConcurrentHashMap<String, SpatialBox> newGroup =
                    new ConcurrentHashMap<>();
            // If another thread created the group meanwhile, putIfAbsent returns that group and
            // the new map is dropped, so both writers share one map.
            group = mPageMap.putIfAbsent(groupId, newGroup);
            if (group == null) group = newGroup;
        }
        group.put(box.getElementId(), box);
        mPackageIndex.put(box.getPackageName(), box);
        mVersion.incrementAndGet();
    }

    // ==================== 公开注册 / 更新 / 注销 ====================
    public final void register(SpatialBox box) {
        assertMainThread("register");
        doRegister(box);
    }

    public final void unregister(String id) {
        assertMainThread("unregister");
        SpatialBox removed = null;
        // 遍历所有组，注销指定ID的元素
        for (ConcurrentHashMap<String, SpatialBox> g : mPageMap.values()) {
            final SpatialBox r = g.remove(id);
            if (r != null) {
                removed = r;
                // 清理索引
                final String pkg = r.getPackageName();
                final SpatialBox idxBox = mPackageIndex.get(pkg);
                // Clears the package entry only if it still points at this element id, which keeps
                // a newer box that has since taken over the same package.
                if (idxBox != null && idxBox.getElementId().equals(id)) {
                    mPackageIndex.remove(r.getPackageName());
                }
            }
        }
        if (removed != null) {
            mVersion.incrementAndGet();
        }
    }

    public final void update(SpatialBox box) {
        assertMainThread("update");

        final String id = box.getElementId();
        // 如果已存在，直接替换，否则注册
        boolean found = false;
        for (ConcurrentHashMap<String, SpatialBox> g : mPageMap.values()) {
            // Replaces the box only in the first group that holds the id; an id found in no group
            // is registered into group 0 instead.
            if (g.containsKey(id)) {
                g.put(id, box);
                found = true;
                mPackageIndex.put(box.getPackageName(), box);
                mVersion.incrementAndGet();
                break;
            }
        }
        if (!found) {
            doRegister(box);
        }
    }
}
