package ic2.core.inventory.management;

/** What a side may do with a slot: take items in, give them out, both or nothing. */
public enum AccessRule {
    Both,
    Import,
    Export,
    None;

    public boolean canImport() {
        return this == Both || this == Import;
    }

    public boolean canExport() {
        return this == Both || this == Export;
    }

    /** True when this rule allows everything the other rule allows. */
    public boolean canWorkWith(AccessRule other) {
        return (this.canImport() || !other.canImport()) && (this.canExport() || !other.canExport());
    }

    /** The next rule after this one that the master rule allows. */
    public AccessRule createNextRule(AccessRule master) {
        AccessRule[] rules = values();
        for (int i = 1; i <= rules.length; i++) {
            AccessRule next = rules[(this.ordinal() + i) % rules.length];
            if (master.canWorkWith(next)) return next;
        }
        return this;
    }

    public String getName() {
        return this.name();
    }
}
