package resource.ids.flags;

/**
 * Switches set at start-up; MainActivity turns the resources on.
 */
public final class ResourceFlags {
    public static boolean enabled;
}
