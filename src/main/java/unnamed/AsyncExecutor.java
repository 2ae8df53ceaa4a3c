package unnamed;

class AsyncExecutor {
}
