/*
 * Models a resource in a permission tree whose getChildren supplies one VIEW and one MANAGE
 * PermissionNode. Each child is an inner instance and reads the enclosing resource's permission
 * string to set its spread flag.
 */
package cn.welnera.components.tree.permission;

import cn.hutool.core.util.StrUtil;
import cn.welnera.components.Permission;
import cn.welnera.components.tree.key.KeyNode;

import java.util.List;

/**
 * 带权限的树节点
 */
public class ResourceNode extends KeyNode {
    private static final long serialVersionUID = -1572809846310127119L;
    private String permission;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    @Override
    public Boolean getSpread() {
        // Any non-empty permission string gives true; null or an empty string gives false.
        return StrUtil.isNotEmpty(this.permission);
    }

    @Override
    public List<KeyNode> getChildren() {
        // Children are added only while has() returns false, with VIEW before MANAGE.
        if (!this.has()) {
            super.add(new PermissionNode(Permission.VIEW));
            super.add(new PermissionNode(Permission.MANAGE));
        }
        return super.getChildren();
    }

    public class PermissionNode extends KeyNode {
        private static final long serialVersionUID = 1532220631537491829L;
        private Permission permission;

        public PermissionNode(Permission permission) {
            this.permission = permission;
        }

        @Override
        public String getId() {
            return this.permission.getIdentity();
        }

        @Override
        public String getName() {
            return this.permission.getText();
        }

        @Override
        public Boolean getSpread() {
            // Checks the enclosing resource's current string each call, so changing that string
            // changes this result without rebuilding the children.
            return this.permission.has(ResourceNode.this.getPermission());
        }

        public boolean getPermissionNode() {
            return true;
        }
    }
}
