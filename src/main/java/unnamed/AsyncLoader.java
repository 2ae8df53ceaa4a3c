package unnamed;

/**
 * Base for loads that run a backend task through the asynchronous executor.
 */
public abstract class AsyncLoader extends AsyncOperation {
  protected HttpRequestTask task;
  
  /**
   * Cancels the current task.
   */
  @Override
  protected void init() {
    task.cancel();
  }
  
  /**
   * Creates a new backend and begins loading.
   */
  @Override
  public final void start() {
    task = createNewBackend();
    loadData();
  }
  
  /**
   * Creates a new backend to perform the loading.
   * @return the backend task
   */
  protected abstract HttpRequestTask createNewBackend();
  
  /**
   * Handles a result of the loading.
   * @param newData the result
   */
  protected abstract void onResult(final Object newData);

  @Override
  protected void loadData() {
    AsyncExecutor.run(new CallableTask(this), new ResultHandler(this));
  }

}
