package unnamed;

public abstract class ApiRequest extends HttpRequestTask {
   abstract String getActionName();
}
