// Stand-in for the HTTP library's request: its path.
package unnamed;

public interface IRequestApi {

    String getApi();
}
