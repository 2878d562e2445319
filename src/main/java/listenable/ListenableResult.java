/*
 * A CompletableFuture of Object that serves as a listenable result.
 */
package listenable;

import java.util.concurrent.CompletableFuture;

public class ListenableResult extends CompletableFuture<Object> {
}
