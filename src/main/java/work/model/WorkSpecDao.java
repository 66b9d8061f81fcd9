package work.model;

/**
 * Access to the work specs in the work database.
 */
public interface WorkSpecDao {
}
