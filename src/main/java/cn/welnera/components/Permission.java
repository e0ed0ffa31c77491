/*
 * Defines the two permission levels, each pairing a short identity string used in stored data with
 * a display text. Static helpers convert between constants and identities: parse maps an identity
 * back to a constant, and toString(List) accepts a mix of constants and strings, keeps only
 * recognised ones, removes duplicates and joins their identities with commas. Instance helpers
 * build a "resource:permission" key and test whether a string grants this permission.
 */
package cn.welnera.components;

import cn.hutool.core.util.StrUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * # 权限.
 * <ol>
 *     <li>view: 查看</li>
 *     <li>manage: 管理</li>
 * </ol>
 */
public enum Permission {
    VIEW("view", "查看"),
    MANAGE("manage", "管理");

    /**
     * The value returned by toString and the one that eq and parse compare against.
     */
    private String identity;
    private String text;

    Permission(String identity, String text) {
        this.identity = identity;
        this.text = text;
    }

    public String getIdentity() {
        return identity;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return identity;
    }

    /**
     * 获取权限文本.
     *
     * @param permissions 权限列表
     * @return 权限英文字符串
     */
    public static String toString(Permission... permissions) {
        // Delegates to the list version, so the same filtering and de-duplication apply.
        return toString(Arrays.asList(permissions));
    }

    /**
     * 获取权限文本.
     *
     * @param iterable 权限列表
     * @return 权限英文字符串
     */
    public static String toString(List<?> iterable) {
        // A HashSet drops duplicates, so [VIEW, "view"] yields "view"; the joined order follows
        // the set's iteration, not the input order.
        Set<String> set = new HashSet<>();

        for (Object permission : iterable) {
            if (permission instanceof Permission) {
                set.add(((Permission) permission).identity);
                continue;
            }

            // Non-enum items go through String.valueOf, so null becomes "null"; like any unknown
            // string, parse does not match it and it is skipped.
            Permission parsed = Permission.parse(String.valueOf(permission));
            if (parsed != null) {
                set.add(parsed.identity);
            }
        }

        return StrUtil.join(",", set);
    }

    /**
     * 获取单个权限标识
     * @param identity 资源标识符
     * @return 资源标识符 + ":" + 权限标识符
     */
    public String parts(String identity) {
        // For example, MANAGE.parts("user") gives "user:manage".
        return identity + ":" + this.identity;
    }

    public boolean eq(final String identity) {
        return this.identity.equals(identity);
    }

    public boolean has(String identity) {
        if (StrUtil.isEmpty(identity)) {
            return false;
        } else if (eq(identity)) {
            return true;
        } else {
            // Substring test, so "view,manage" counts for both VIEW and MANAGE; null or empty
            // input has already returned false above.
            return identity.indexOf(this.identity) >= 0;
        }
    }

    /**
     * 解析权限标识为权限枚举对象.
     *
     * @param identity 管理的标识
     * @return 系统权限枚举对象
     */
    public static Permission parse(String identity) {
        // Linear scan over all constants; a null identity returns null because equals(null) is
        // false.
        for (Permission permission : Permission.values()) {
            if (permission.eq(identity)) {
                return permission;
            }
        }
        return null;
    }

}
