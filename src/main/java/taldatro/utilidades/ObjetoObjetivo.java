/*
 * Casts a line from an entity's eye along its yaw and pitch for a given length, records the first
 * block hit, and collects the living entities whose slightly enlarged boxes cross that line. All
 * the work happens in the constructor. The block ray trace runs first and shortens the line to the
 * hit point, so entities behind that block are not picked up. Hits go into parallel lists of
 * entities and distances, which getOrdenarPorDistancia orders nearest first, keeping at most
 * cantDeEntidadesAfectadas of them. The remaining methods expose or overwrite the stored results.
 */
package taldatro.utilidades;

import java.util.ArrayList;
import java.util.List;

import taldatro.entidades.fantasmaMercenario;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ObjetoObjetivo {

	private boolean hayEntidades=false;
	/**
	 * This list runs parallel to distancias: index i in both lists describes the same hit.
	 */
	private ArrayList<Entity> entidades=new ArrayList<Entity>(); 
	private ArrayList<Double>distancias=new ArrayList<Double>();   
	private ArrayList<Entity> entidadesObjetivo=null; 
	private double dEntidad0=0;
	private  Vec3 vectorObjetivo=null; 
	private MovingObjectPosition movObjposition = null;
	private boolean hayBloque=false;
	private BlockPos bloqueObjetivo=null; 
	private double dBloqueObjetivo=0; 
	/**
	 * Stays -1 until a block is hit, then holds the index of the struck face.
	 */
	private int iside=-1;
	private EnumFacing efacing= null;

    public ObjetoObjetivo(World worldIn, Entity playerIn, int distancia, int cantDeEntidadesAfectadas) {
		int playerId=playerIn.func_145782_y();
		
		double eax=playerIn.field_70165_t;
		// The line starts at eye height above the entity's position.
		double eay=playerIn.field_70163_u+playerIn.func_70047_e();
		double eaz=playerIn.field_70161_v;
		// Converts degrees to radians. Adding 4π keeps a negative yaw non-negative, and the
		// quarter-turn subtracted below lines the angle up with the cos/sin axes used for the end
		// point.
		double rotacionYaw = (playerIn.field_70177_z/180f)*3.1415926;
		double rotacionPitch = (playerIn.field_70125_A/180f)*3.1415926;	
		if(rotacionYaw<0) {
			rotacionYaw= rotacionYaw+6.2831852*2;
		}
		rotacionYaw=rotacionYaw-1.5707963;

		if(rotacionYaw<0) {
			rotacionYaw= rotacionYaw+6.2831852*2;
		}
		// Worked case: yaw 0 becomes 3.5π, where cos is 0 and sin is -1, so the end point lies
		// distancia blocks toward +Z. A pitch of 90 gives sin 1, so the line points straight down.
		double nposX=eax-(Math.cos(rotacionYaw)*(Math.cos(rotacionPitch)*distancia)); 
		double nposY=eay-(Math.sin(rotacionPitch)*distancia); 
		double nposZ=eaz-(Math.sin(rotacionYaw)*(Math.cos(rotacionPitch)*distancia)); 

		Vec3 vec31 = new Vec3(eax, eay, eaz);
		vectorObjetivo = new Vec3(nposX, nposY, nposZ);
		this.movObjposition = worldIn.func_147447_a(vec31, vectorObjetivo, false, true, false);
		// Resets both ends to the full-length line before the hit check below decides whether to
		// shorten it.
		vec31 = new Vec3(eax, eay, eaz);
		vectorObjetivo = new Vec3(nposX, nposY, nposZ);
		
		if (this.movObjposition != null) {
			// On a block hit, the end point moves to the hit location. The block distance is the
			// square root of the value from func_174818_b.
			vectorObjetivo = new Vec3(this.movObjposition.field_72307_f.field_72450_a, this.movObjposition.field_72307_f.field_72448_b,this.movObjposition.field_72307_f.field_72449_c);
			this.hayBloque=true;
			this.bloqueObjetivo=this.movObjposition.func_178782_a();
			this.dBloqueObjetivo=Math.sqrt(playerIn.func_174818_b(this.bloqueObjetivo));
			this.efacing=this.movObjposition.field_178784_b;
			this.iside=this.efacing.func_176745_a();
		}

		Entity entity=null;
		this.entidades.clear();
		// Candidates come from the region the line sweeps: the entity's box stretched toward the
		// end point and widened by 1.0 on each side.
		List list = worldIn.func_72839_b(playerIn, playerIn.func_174813_aQ().func_72321_a(nposX-eax, nposY-eay, nposZ-eaz).func_72314_b(1.0D, 1.0D, 1.0D));
		double distanciaMinima = 0.0D;
		this.distancias.clear();
		for (int i = 0; i < list.size(); ++i)
		{
			Entity entidad= (Entity)list.get(i);

			// The caster itself is excluded by comparing ids.
			if (entidad.func_70067_L() && entidad.func_145782_y() !=playerId)
			{
				//take collision box of entities and check if simple line case a collision
				float margen = 0.3F;
				// A 0.3 margin on each side of the box makes near misses count as hits.
				AxisAlignedBB cajaColision = entidad.func_174813_aQ().func_72314_b((double)margen, (double)margen, (double)margen);
				MovingObjectPosition impacto = cajaColision.func_72327_a(vec31, vectorObjetivo);

				if (impacto != null)
				{
					double distancia1 = vec31.func_72438_d(impacto.field_72307_f);
					// Only living entities that pass func_70089_S and are not fantasmaMercenario
					// enter the lists. Other boxes the line crosses are skipped.
					if (entidad != null & entidad instanceof net.minecraft.entity.EntityLivingBase &  entidad.func_70089_S() && !(entidad instanceof fantasmaMercenario) ) {
						this.entidades.add(entidad);
						this.distancias.add(distancia1);
					}

					if (distancia1 < distanciaMinima || distanciaMinima == 0.0D)
					{
						entity = entidad;
						distanciaMinima = distancia1;
					}
				}
			}
		}
		if(this.entidades.size()>0) {
			this.hayEntidades=true;
		}
		// The result is the nearest-first subset, or an empty list when nothing was hit.
		this.entidadesObjetivo=getOrdenarPorDistancia( worldIn,  playerIn,  cantDeEntidadesAfectadas, this.entidades,  this.distancias);


    }

	/**
	 * Sorts by index with a selection sort: each pass scans the indexes not yet chosen and appends
	 * the one with the smallest distance. For example, distances [5, 2, 8] give orden [1, 0, 2],
	 * and with cantDeEntidadesAfectadas set to 2 the output is entidades[1] then entidades[0].
	 * Both lists must match in length and order. A count of 0 or less returns an empty list.
	 */
	public static ArrayList<Entity> getOrdenarPorDistancia(World worldIn, Entity playerIn, int cantDeEntidadesAfectadas, ArrayList<Entity>  entidades, ArrayList<Double>distancias){
		
		ArrayList<Entity> salida=new ArrayList<Entity>();
		salida.clear();
		int entS=entidades.size();
		int disS=distancias.size();
		
		ArrayList<Integer> orden=new ArrayList<Integer>();
		orden.clear();
		
		int ordenSize=0;
		
			for(int dx=0; dx <disS; dx++) {
				int menor=0;
				Double dx0=0D;
				Double dx1=0D;

				ordenSize=orden.size();
				for(int dc = 0; dc < disS; dc++) {
					boolean omitir=false;
					for(int o=0;o<ordenSize;o++) {
						if(dc==orden.get(o)) {
							omitir=true;
						}
					}
					if(omitir==false) {
	
						dx1=distancias.get(dc);
						// A dx0 of 0 means no candidate has been taken yet. So the first unchosen
						// index is taken, and any smaller distance then replaces it.
						if(dx1<dx0|dx0==0) {
							dx0=dx1;
							menor=dc;
						}
					}
				}
				orden.add(menor);
			}
		
		ordenSize=orden.size();
		
		if(ordenSize>cantDeEntidadesAfectadas) {
			ordenSize=cantDeEntidadesAfectadas;
		}
			for(int o=0;o<ordenSize;o++) {
				int vo = orden.get(o);
				salida.add(entidades.get(vo));
			}
		return salida;	
	}
	
	/**
	 * Prints every stored field to standard output for debugging.
	 */
	public void mostrar () {
		System.out.println("hayEntidades =" +this.hayEntidades);
		System.out.println("entidades =" +this.entidades);
		System.out.println(" distancias =" +this.distancias);
		System.out.println(" entidadesObjetivo =" +this.entidadesObjetivo);
		System.out.println(" dEntidad0 =" +this.dEntidad0);
		System.out.println(" vectorObjetivo =" +this.vectorObjetivo); 
		System.out.println(" movObjposition =" +this.movObjposition);
		System.out.println(" hayBloque =" +this.hayBloque);
		System.out.println(" bloqueObjetivo =" +this.bloqueObjetivo); 
		System.out.println(" dBloqueObjetivo =" +this.dBloqueObjetivo); 
		System.out.println(" iside =" +this.iside);
		System.out.println(" efacing =" +this.efacing);
		
	}
	
	public boolean getHayEntidades() {
		
		return this.hayEntidades;
	}

	public void setHayEntidades(boolean e) {
		
		this.hayEntidades=e;
	}
	
	/**
	 * The getters hand out the stored lists themselves, so any change a caller makes shows up in
	 * this object.
	 */
	public ArrayList<Entity> getEntidades(){
		
		return this.entidades;
	}
	
	public void setEntidades(ArrayList<Entity> el){
		
		this.entidades=el;
	}
	
	public ArrayList<Double> getDistancias(){
		
		return this.distancias;
	}	

	public void setDistancias(ArrayList<Double> ed){
		
		this.distancias=ed;
	}		

	public ArrayList<Entity> getEntidadesObjetivo(){
		
		return this.entidadesObjetivo;
	}	

	public void setEntidadesObjetivo(ArrayList<Entity> el){
		
		this.entidadesObjetivo=el;
	}

	public Vec3 getVectorObjetivo(){
		
		return this.vectorObjetivo;
	}	

	public void setVectorObjetivo(Vec3 vo){
		
		this.vectorObjetivo=vo;
	}	

	public MovingObjectPosition getMovObjposition(){
		return this.movObjposition;
	}		
	
	public void setMovObjposition(MovingObjectPosition mo){
		
		this.movObjposition=mo;
	}		

	public boolean getHayBloque(){
		
		return this.hayBloque;
	}	

	public void setHayBloque(boolean e){
		
		this.hayBloque=e;
	}
	
	public BlockPos getBloqueObjetivo(){
		
		return this.bloqueObjetivo;
	}
	
	public void setBloqueObjetivo(BlockPos b){
		
		this.bloqueObjetivo=b;
	}
	
	public double getDBloqueObjetivo(){
		
		return this.dBloqueObjetivo;
	}
	
	public void setDBloqueObjetivo(double d){
		
		this.dBloqueObjetivo=d;
	}
	
	public int getIside(){
		
		return this.iside;
	}
	
	public void setIside(int i){
		
		this.iside=i;
	}

	public EnumFacing getEfacing(){
		
		return this.efacing;
	}
	
	public void setEfacing(EnumFacing f){
		
		this.efacing=f;
	}	

}
